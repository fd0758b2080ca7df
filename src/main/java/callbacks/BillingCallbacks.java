/*
 * Implements several callback interfaces, and the two Object fields mean different things
 * depending on which method runs and on $arity. a(List) builds a billing flow for the first
 * product in a product-details result and launches it. b() runs one of two event-store jobs chosen
 * by $arity. onSelected switches a unit flag and its label, and d passes one value to two
 * listeners in turn. Each method casts the fields to its own types, so the constructor arguments
 * must match the method that will be called.
 */
package callbacks;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import androidx.concurrent.futures.CallbackToFutureAdapter$Resolver;

import app.monetization.BillingManager;
import app.overlay.FloatOverlayManager;
import app.overlay.PointSelectListener;

import com.applovin.impl.kv;
import com.google.android.gms.internal.play_billing.zzam;
import com.google.android.gms.internal.play_billing.zzbw;
import com.powermenu.menu.R;

import g9.j_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import k.a0_2;

import l3.c0_2;
import l3.d_2;
import l3.f_2;
import l3.m_2;
import l3.n_2;
import l3.o_2;

import t3.c_2;

import scheduling.i_2;

import x3.b_2;

public final class BillingCallbacks implements CallbackToFutureAdapter$Resolver, b_2, v7.a_2, o_2, PointSelectListener, w8.a_2 {
    public final int $arity;
    public final Object extra;
    public final Object socketChannelManager;

    public BillingCallbacks(int arity, Object socketChannelManager, Object extra) {
        this.$arity = arity;
        this.socketChannelManager = socketChannelManager;
        this.extra = extra;
    }

    @Override
    public final void a(List list) {
        // For this callback the fields hold the BillingManager and the Activity that will host the
        // purchase flow.
        BillingManager billingManager = (BillingManager) this.socketChannelManager;
        Activity activity = (Activity) this.extra;
        j_2.q(list, "prodDetailsList");
        StringBuilder sb = new StringBuilder("showProduct one time purchase: queryProductDetailsAsync size");
        sb.append(list.size());
        Log.d("BillingManagerV5", sb.toString());
        // With an empty list nothing is launched and only the size is logged. Otherwise only the
        // first product is used.
        if (!list.isEmpty()) {
            d_2[] paramsArray = new d_2[1];
            a0_2 paramsBuilder = new a0_2();
            n_2 productDetails = (n_2) list.get(0);
            paramsBuilder.c = productDetails;
            if (productDetails.a() != null) {
                productDetails.a().getClass();
                String purchaseToken = productDetails.a().a;
                if (purchaseToken != null) {
                    paramsBuilder.d = purchaseToken;
                }
            }
            // The first offer's token is used, so an empty offer list throws
            // IndexOutOfBoundsException at get(0), and an empty token throws
            // IllegalArgumentException.
            List offers = ((n_2) list.get(0)).h;
            j_2.n(offers);
            String offerToken = ((m_2) offers.get(0)).a;
            if (TextUtils.isEmpty(offerToken)) {
                throw new IllegalArgumentException("offerToken can not be empty");
            }
            paramsBuilder.d = offerToken;
            zzam.zzc((n_2) paramsBuilder.c, "ProductDetails is required for constructing ProductDetailsParams.");
            // The offer token is required only when the product's offer list h is non-null.
            if (((n_2) paramsBuilder.c).h != null) {
                zzam.zzc((String) paramsBuilder.d, "offerToken is required for constructing ProductDetailsParams for subscriptions.");
            }
            paramsArray[0] = new d_2(paramsBuilder);
            ArrayList paramsList = j_2.b0(paramsArray);
            ArrayList paramsCopy = new ArrayList(paramsList);
            boolean hasProducts = !paramsCopy.isEmpty();
            if (!hasProducts) {
                throw new IllegalArgumentException("Details of the products must be provided.");
            }
            paramsCopy.forEach(new c0_2());
            f_2 flowParams = new f_2();
            flowParams.a = hasProducts && !((d_2) paramsCopy.get(0)).a.d().isEmpty();
            flowParams.b = null;
            flowParams.c = null;
            // TextUtils.isEmpty(null) is true, so both checks here give 0 and hasExternalId is
            // false. With these constants the "not both" exception is never thrown.
            int hasOldPurchase = TextUtils.isEmpty(null) && TextUtils.isEmpty(null) ? 0 : 1;
            boolean hasExternalId = !TextUtils.isEmpty(null);
            if (hasOldPurchase != 0 && hasExternalId) {
                throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
            }
            // The update parameters are set to mode 0 with no token values.
            f0.d_2 updateParams = new f0.d_2();
            updateParams.c = null;
            updateParams.b = 0;
            updateParams.d = null;
            flowParams.d = updateParams;
            flowParams.f = new ArrayList();
            flowParams.g = false;
            flowParams.e = zzbw.zzk(paramsCopy);
            l3.b_2 billingClient = billingManager.billingClient;
            // If the manager has no billing client yet, the flow is not launched and nothing
            // reports it.
            if (billingClient != null) {
                billingClient.c(activity, flowParams);
            }
        }
    }

    @Override
    public final Object b() {
        int arity = this.$arity;
        Object extra = this.extra;
        Object target = this.socketChannelManager;
        switch (arity) {
            case 1:
                // For arity 1 the fields hold an i_2 and an Iterable of ids. The DELETE runs only
                // when there is at least one id; with an empty iterable no SQL is executed.
                w3.j_2 eventStore = (w3.j_2) ((i_2) target).c;
                Iterable iterable = (Iterable) extra;
                eventStore.getClass();
                if (iterable.iterator().hasNext()) {
                    StringBuilder sb2 = new StringBuilder("DELETE FROM events WHERE _id in ");
                    sb2.append(w3.j_2.B(iterable));
                    eventStore.a().compileStatement(sb2.toString()).execute();
                }
                return null;
            default:
                i_2 uploader = (i_2) target;
                Map map = (Map) extra;
                uploader.getClass();
                // In the default case every map entry is recorded as INVALID_PAYLOD with its
                // Integer count widened to long. A value that is not an Integer throws
                // ClassCastException.
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    long count = ((Integer) entry.getValue()).intValue();
                    c_2 reason = c_2.INVALID_PAYLOD;
                    String key = (String) entry.getKey();
                    w3.j_2 store = (w3.j_2) uploader.i;
                    store.getClass();
                    store.l(new kv(key, count, reason));
                }
                return null;
        }
    }

    @Override
    public final void onSelected(int id) {
        r9.o_2 flag = (r9.o_2) this.socketChannelManager;
        TextView textView = (TextView) this.extra;
        FloatOverlayManager overlayManager = FloatOverlayManager.INSTANCE;
        // The seconds choice sets flag.b to false and the milli choice sets it to true; any other
        // id changes nothing. With a null textView only the flag changes.
        if (id == R.id.seconds) {
            flag.b = false;
            if (textView != null) {
                textView.setText("Seconds");
            }
        } else if (id == R.id.milli) {
            flag.b = true;
            if (textView != null) {
                textView.setText("Milliseconds");
            }
        }
    }

    @Override
    public final void d(v7.c_2 value) {
        v7.a_2 first = (v7.a_2) this.socketChannelManager;
        v7.a_2 second = (v7.a_2) this.extra;
        // first always receives the value before second. If first throws, second is never called.
        first.d(value);
        second.d(value);
    }
}
