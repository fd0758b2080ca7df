package u8;

import com.powermenu.menu.R;

/** Look of a MainScreen rating sheet: the emoji image its stars animate under. */
public enum RatingDialogStyle {
    DEFAULT(R.drawable.rating_emoji);

    public final int imageResource;

    RatingDialogStyle(int imageResource) {
        this.imageResource = imageResource;
    }
}
