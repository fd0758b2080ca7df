/*
 * Implements several callback interfaces, and the two Object fields mean different things
 * depending on which method runs. onProductDetailsResponse builds a billing flow for the first
 * product in a product-details result and launches it.
 * onSelected switches a unit flag and its label.
 * Each method casts the fields to its own types, so the constructor arguments
 * must match the method that will be called.
 */
package callbacks;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;

import app.monetization.BillingManager;
import app.overlay.FloatOverlayManager;
import app.overlay.PointSelectListener;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.powermenu.menu.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import java.util.Arrays;

import com.android.billingclient.api.ProductDetailsResponseListener;

import kotlin.jvm.internal.Ref;



public final class BillingCallbacks implements ProductDetailsResponseListener, PointSelectListener {
    public final int $arity;
    public final Object extra;
    public final Object socketChannelManager;

    public BillingCallbacks(int arity, Object socketChannelManager, Object extra) {
        this.$arity = arity;
        this.socketChannelManager = socketChannelManager;
        this.extra = extra;
    }

    @Override
    public final void onProductDetailsResponse(BillingResult billingResult, List list) {
        // For this callback the fields hold the BillingManager and the Activity that will host the
        // purchase flow.
        BillingManager billingManager = (BillingManager) this.socketChannelManager;
        Activity activity = (Activity) this.extra;
        Intrinsics.checkNotNullParameter(list, "prodDetailsList");
        StringBuilder sb = new StringBuilder("showProduct one time purchase: queryProductDetailsAsync size");
        sb.append(list.size());
        Log.d("BillingManagerV5", sb.toString());
        // With an empty list nothing is launched and only the size is logged. Otherwise only the
        // first product is used.
        if (!list.isEmpty()) {
            BillingFlowParams.ProductDetailsParams[] paramsArray = new BillingFlowParams.ProductDetailsParams[1];
            BillingFlowParams.ProductDetailsParams.Builder paramsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
            ProductDetails productDetails = (ProductDetails) list.get(0);
            paramsBuilder.setProductDetails(productDetails);
            // The first offer's token is used, so an empty offer list throws
            // IndexOutOfBoundsException at get(0), and an empty token throws
            // IllegalArgumentException.
            List offers = ((ProductDetails) list.get(0)).getSubscriptionOfferDetails();
            Intrinsics.checkNotNull(offers);
            String offerToken = ((ProductDetails.SubscriptionOfferDetails) offers.get(0)).getOfferToken();
            if (TextUtils.isEmpty(offerToken)) {
                throw new IllegalArgumentException("offerToken can not be empty");
            }
            paramsBuilder.setOfferToken(offerToken);
            paramsArray[0] = paramsBuilder.build();
            ArrayList paramsList = new ArrayList(Arrays.asList(paramsArray));
            ArrayList paramsCopy = new ArrayList(paramsList);
            boolean hasProducts = !paramsCopy.isEmpty();
            if (!hasProducts) {
                throw new IllegalArgumentException("Details of the products must be provided.");
            }
            BillingFlowParams.Builder flowParams = BillingFlowParams.newBuilder();
            flowParams.setProductDetailsParamsList(paramsCopy);
            // TextUtils.isEmpty(null) is true, so both checks here give 0 and hasExternalId is
            // false. With these constants the "not both" exception is never thrown.
            int hasOldPurchase = TextUtils.isEmpty(null) && TextUtils.isEmpty(null) ? 0 : 1;
            boolean hasExternalId = !TextUtils.isEmpty(null);
            if (hasOldPurchase != 0 && hasExternalId) {
                throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
            }
            BillingClient billingClient = billingManager.billingClient;
            // If the manager has no billing client yet, the flow is not launched and nothing
            // reports it.
            if (billingClient != null) {
                billingClient.launchBillingFlow(activity, flowParams.build());
            }
        }
    }

    @Override
    public final void onSelected(int id) {
        Ref.BooleanRef flag = (Ref.BooleanRef) this.socketChannelManager;
        TextView textView = (TextView) this.extra;
        FloatOverlayManager overlayManager = FloatOverlayManager.INSTANCE;
        // The seconds choice sets flag.b to false and the milli choice sets it to true; any other
        // id changes nothing. With a null textView only the flag changes.
        if (id == R.id.seconds) {
            flag.element = false;
            if (textView != null) {
                textView.setText("Seconds");
            }
        } else if (id == R.id.milli) {
            flag.element = true;
            if (textView != null) {
                textView.setText("Milliseconds");
            }
        }
    }
}
