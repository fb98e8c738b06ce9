/*
 * Stores one transaction in TransactionRepositoryInMemoryImplRx2 and, from inside the repository's
 * action listener, reads back all of its entities.
 */
package com.pelviria.library.storage.inmemory;

import static org.junit.Assert.assertEquals;

import com.pelviria.domain.entities.loyalty.Transaction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** The points statement kept in memory, and what the repository's listeners find in it. */
public class TransactionRepositoryInMemoryImplRx2Test {

    @Test
    public void aListenerToldOfAStoredTransactionFindsIt() {
        TransactionRepositoryInMemoryImplRx2 transactions = new TransactionRepositoryInMemoryImplRx2(null);
        Transaction transaction = new Transaction("2024-03-01T10:00:00Z", "Pesquisa respondida: Boas-vindas", 3400, 5, 0, 1);
        List<List<Transaction>> found = new ArrayList<>();
        // The read happens within the notification, so the repository must already hold the
        // transaction when listeners are told.
        transactions.getRepositoryActionObservableRx2().subscribe(action ->
                found.add(transactions.findAllEntitiesRx2().blockingFirst()));

        transactions.createOrUpdateAllRx2(Collections.singletonList(transaction)).blockingAwait();

        // One notification came for the single stored item, and at that moment the whole list is
        // exactly that transaction.
        assertEquals(Collections.singletonList(Collections.singletonList(transaction)), found);
    }
}
