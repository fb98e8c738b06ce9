package com.pelviria.meseemsapp.modules.loyalty.order;

import static com.pelviria.meseemsapp.modules.loyalty.LoyaltyTests.await;
import static com.pelviria.meseemsapp.modules.loyalty.LoyaltyTests.layOut;
import static com.pelviria.meseemsapp.modules.loyalty.LoyaltyTests.signIn;
import static com.pelviria.meseemsapp.modules.loyalty.LoyaltyTests.syncOrders;
import static com.pelviria.meseemsapp.modules.loyalty.LoyaltyTests.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelviria.R;
import com.pelviria.domain.entities.loyalty.OrderNotification;
import com.pelviria.domain.usecases.models.OrderNotificationModel;
import com.pelviria.meseemsapp.PelviRiaApplication;
import com.pelviria.meseemsapp.modules.loyalty.order.orderdetail.OrderDetailContract;
import com.pelviria.meseemsapp.modules.loyalty.order.orderlist.delegates.OrderItemAdapterDelegate;
import com.pelviria.test.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * The orders, opened as the prize catalogue's orders icon opens them: the list, then one order's
 * detail with its notifications, which it marks as read.
 */
@RunWith(AppTestRunner.class)
public class OrderActivityTest {

    @Test
    public void listThenDetailWhichMarksItsNotificationsRead() throws Exception {
        signIn();
        syncOrders();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class).putExtra("openAt", 2);
        ActivityController<OrderActivity> controller = Robolectric.buildActivity(OrderActivity.class, intent).setup();
        OrderActivity activity = controller.get();
        View root = activity.getWindow().getDecorView();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // The list shows the orders the main screen's sync stored.
        await(() -> {
            layOut(root);
            return list.getAdapter().getItemCount() > 0;
        });
        TextView badge = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.notification_badge);
        assertEquals("1", badge.getText().toString());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        await(() -> {
            layOut(root);
            return texts(root).contains("Sua doação para ONG foi confirmada.");
        });
        assertTrue(texts(root).containsAll(List.of("Detalhes do pedido", "Troca concluída")));

        // The detail reports the notifications it showed as it pauses: the server marks them read,
        // then they are stored read, which is awaited. (A back press alone also reloads the list at
        // once, and the server may answer that reload before the report.)
        controller.pause();
        await(() -> PelviRiaApplication.getAppComponent().orderNotificationRepositoryRx2()
                .getAllUnreadNotificationsCountRx2().blockingFirst() == 0);
        controller.resume();

        // Back on the list, the notification the detail showed counts as read.
        activity.onBackPressed();
        await(() -> {
            layOut(root);
            RecyclerView shown = activity.findViewById(R.id.recyclerview);
            RecyclerView.ViewHolder row = shown.findViewHolderForAdapterPosition(0);
            return row != null && row.itemView.findViewById(R.id.notification_badge).getVisibility() == View.GONE;
        });
    }

    /** Signs in, syncs the orders and opens their list, waiting until it shows them. */
    private static OrderActivity openOrderList() throws Exception {
        signIn();
        syncOrders();
        OrderActivity activity = Robolectric.buildActivity(OrderActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        await(() -> {
            layOut(activity.getWindow().getDecorView());
            return list.getAdapter().getItemCount() > 0;
        });
        return activity;
    }

    @Test
    public void notificationsThatArriveBeforeTheirOrderAreAllShown() throws Exception {
        OrderActivity activity = openOrderList();
        View root = activity.getWindow().getDecorView();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        long orderId = ((OrderItemAdapterDelegate.OrderItemAdapterDataSource) list.getAdapter()).getOrder(0).getOrderId();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        OrderDetailContract.View detail = (OrderDetailContract.View) activity.getSupportFragmentManager().findFragmentById(R.id.fragment);

        // The detail's notification stream answers before its order's load: the list, then the
        // unread count.
        List<OrderNotificationModel> notifications = new ArrayList<>();
        for (OrderNotification notification : PelviRiaApplication.getAppComponent().orderNotificationRepositoryRx2()
                .findAllNotificationsOrderedByNewest(orderId).blockingFirst()) {
            notifications.add(new OrderNotificationModel.Builder().withNotification(notification).build());
        }
        detail.showNotificationList(notifications);
        detail.showUnreadNotificationCount(1);
        layOut(root);
        assertTrue(texts(root).contains("Sua doação para ONG foi confirmada."));
        await(() -> {
            layOut(root);
            return texts(root).containsAll(List.of("Troca concluída", "Sua doação para ONG foi confirmada."));
        });
    }

    @Test
    public void aNotificationNoLongerListedLeavesTheDetail() throws Exception {
        OrderActivity activity = openOrderList();
        View root = activity.getWindow().getDecorView();
        ((RecyclerView) activity.findViewById(R.id.recyclerview)).findViewHolderForAdapterPosition(0).itemView.performClick();
        await(() -> {
            layOut(root);
            return texts(root).contains("Sua doação para ONG foi confirmada.");
        });

        // The order's notification list comes again, now without its one notification.
        ((OrderDetailContract.View) activity.getSupportFragmentManager().findFragmentById(R.id.fragment))
                .showNotificationList(new ArrayList<>());
        await(() -> {
            layOut(root);
            return !texts(root).contains("Sua doação para ONG foi confirmada.");
        });
    }
}
