/*
 * Opens TransactionListActivity after signing in and reads the visible texts once the points list
 * has rows. It checks that earned and spent points appear with their descriptions. It also checks
 * that two stored movements sharing one timestamp are both listed.
 */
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
import com.pelviria.domain.entities.loyalty.Transaction;
import com.pelviria.meseemsapp.PelviRiaApplication;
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
        // Each pass lays the window out again, because the RecyclerView binds rows only after
        // layout. A non-zero item count means the statement has loaded.
        await(() -> {
            layOut(root);
            return list.getAdapter().getItemCount() > 0;
        });
        // Earned points show as a plain number ("3400") and spent ones with a minus sign
        // ("-1000"), next to the title and each movement's description.
        assertTrue(texts(root).containsAll(List.of("Extrato de pontos", "Pesquisa respondida: Boas-vindas", "3400",
                "Troca: Doação para ONG", "-1000")));
    }

    @Test
    public void twoMovementsOfTheSameMomentAreBothListed() throws Exception {
        signIn();
        // Two prizes ordered in the same second, as the statement stores them from the web API.
        PelviRiaApplication.getAppComponent().transactionRepositoryRx2().createOrUpdateAllRx2(List.of(
                new Transaction("2024-03-01T10:00:00Z", "Troca: Vale-presente de R$ 20", -2000, 0, 7, 2),
                new Transaction("2024-03-01T10:00:00Z", "Troca: Garrafa térmica", -5000, 0, 8, 2))).blockingAwait();
        // The rows are stored before the screen opens, so its first load already includes them.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TransactionListActivity.class).putExtra("openAt", 1);
        TransactionListActivity activity = Robolectric.buildActivity(TransactionListActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        // Waiting for a row that this test did not store shows the list has loaded beyond the two
        // inserted rows. The next assertion then requires both same-moment rows to be there as
        // well.
        await(() -> {
            layOut(root);
            return texts(root).contains("Pesquisa respondida: Boas-vindas");
        });
        assertTrue(texts(root).containsAll(List.of("Troca: Vale-presente de R$ 20", "Troca: Garrafa térmica")));
    }
}
