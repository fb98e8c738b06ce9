/*
 * Suspends until every job in the collection has finished, joining them one after another.
 */
package coroutine.await

import kotlinx.coroutines.Job

suspend fun joinAll(all: Collection<Job>) {
    all.forEach { it.join() }
}
