package popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import app.overlay.DialogClickListener;
import app.overlay.PointSelectListener;
import com.powermenu.menu.R;

/**
 * A unit-choice popup: the layout's options (seconds, milli, infinity, those it has) pass their id
 * to the listener through DialogClickListener mode 1, which then dismisses popupWindow.
 */
public final class PopupBuilder {
    public final PopupWindow popupWindow;

    public PopupBuilder(Context context, int layoutRes, PointSelectListener listener) {
        View content = LayoutInflater.from(context).inflate(layoutRes, null);
        this.popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        for (int id : new int[]{R.id.seconds, R.id.milli, R.id.infinity}) {
            View option = content.findViewById(id);
            if (option != null) {
                option.setOnClickListener(new DialogClickListener(1, this, listener));
            }
        }
    }

    public void showAt(View anchor) {
        popupWindow.showAsDropDown(anchor);
    }
}
