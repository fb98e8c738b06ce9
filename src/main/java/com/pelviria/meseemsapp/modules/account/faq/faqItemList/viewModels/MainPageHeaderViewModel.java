/*
 * Empty type with no fields; only its class identity carries meaning.
 */
package com.pelviria.meseemsapp.modules.account.faq.faqItemList.viewModels;

public class MainPageHeaderViewModel {

}
