package com.pelviria.meseemsapp.modules.loyalty.transactionlist;

import static com.pelviria.meseemsapp.modules.loyalty.LoyaltyTests.await;
import static com.pelviria.meseemsapp.modules.loyalty.LoyaltyTests.layOut;
import static com.pelviria.meseemsapp.modules.loyalty.LoyaltyTests.signIn;
import static com.pelviria.meseemsapp.modules.loyalty.LoyaltyTests.texts;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelviria.R;
import com.pelviria.test.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The points statement, opened as the survey list opens it.
 */
@RunWith(AppTestRunner.class)
public class TransactionListActivityTest {

    @Test
    public void showsPointsEarnedAndSpent() throws Exception {
        signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TransactionListActivity.class).putExtra("openAt", 1);
        TransactionListActivity activity = Robolectric.buildActivity(TransactionListActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        RecyclerView list = activity.findViewById(R.id.points_recyclerview);
        await(() -> {
            layOut(root);
            return list.getAdapter().getItemCount() > 0;
        });
        assertTrue(texts(root).containsAll(List.of("Extrato de pontos", "Pesquisa respondida: Boas-vindas", "3400",
                "Troca: Doação para ONG", "-1000")));
    }
}
