/*
 * Extends the base FAQ contract with loading one FAQ entry by id and parent id, casting or
 * withdrawing the user's vote on it, and showing the loaded entry.
 */
package com.pelviria.meseemsapp.modules.account.faq.faqContent;

import com.pelviria.domain.usecases.models.FaqContentModel;
import com.pelviria.meseemsapp.modules.account.faq.baseFaq.BaseFaqContract;

public interface FaqContentContract extends BaseFaqContract {

    interface Actions extends BaseFaqContract.Actions {

        void loadContent(String contentId, String parentId);

        /**
         * vote carries one of the FaqContentVoteType values.
         */
        void voteContent(String contentId, String parentId, int vote);

        void unvoteContent(String contentId, String parentId);
    }

    interface View extends BaseFaqContract.View {

        void showContent(FaqContentModel faqContentModel);

        void hideLoadingIndicator();

    }
}
