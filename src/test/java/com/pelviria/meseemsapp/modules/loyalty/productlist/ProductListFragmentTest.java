package com.pelviria.meseemsapp.modules.loyalty.productlist;

import static com.pelviria.meseemsapp.modules.loyalty.LoyaltyTests.await;
import static com.pelviria.meseemsapp.modules.loyalty.LoyaltyTests.layOut;
import static com.pelviria.meseemsapp.modules.loyalty.LoyaltyTests.signIn;
import static com.pelviria.meseemsapp.modules.loyalty.LoyaltyTests.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelviria.R;
import com.pelviria.meseemsapp.modules.loyalty.order.OrderActivity;
import com.pelviria.test.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;

import java.util.List;

/**
 * The prize catalogue tab, added to its host as the main screen's tab adapter adds it (the main
 * screen itself is not in the build yet).
 */
@RunWith(AppTestRunner.class)
public class ProductListFragmentTest {

    @Test
    public void catalogueByCategoryWithPointsAndTheOrdersIcon() throws Exception {
        signIn();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ProductListFragment fragment = ProductListFragment.newInstance("Prêmios");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View root = host.getWindow().getDecorView();
        RecyclerView grid = root.findViewById(R.id.recyclerview);
        await(() -> {
            layOut(root);
            return grid.getAdapter().getItemCount() > 0 && texts(root).contains("Garrafa térmica");
        });
        // Category titles over their products, the balance, and a prize beyond it marked so.
        assertTrue(texts(root).containsAll(List.of("Saldo: 2,400 pontos", "Vale-presente", "Vale-presente de R$ 20",
                "Produtos", "Garrafa térmica", "5,000 pontos", "Saldo insuficiente")));
        assertFalse(texts(root).contains("Seu saldo: "));
        // A prize's name takes its cell's whole width, not a column beside the image.
        View name = root.findViewById(R.id.textview_productlist_row_title);
        View cell = (View) name.getParent().getParent();
        assertEquals(cell.getWidth() - cell.getPaddingLeft() - cell.getPaddingRight(), name.getWidth());

        fragment.onOptionsItemSelected(new RoboMenuItem(R.id.action_show_orders));
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(OrderActivity.class.getName(), started.getComponent().getClassName());
    }
}
