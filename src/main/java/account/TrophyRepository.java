/*
 * Entity store of trophies that can also fetch several trophies at once by their ids.
 */
package account;

import com.pelviria.domain.entities.account.Trophy;

import java.util.List;

import rx.Observable;
import data.store.EntityStore;

public interface TrophyRepository extends EntityStore<Trophy> {
  
  Observable findByIds(List<Long> ids);
}
