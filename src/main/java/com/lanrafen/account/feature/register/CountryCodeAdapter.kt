/*
 * Renders each country-code entry as one list row, showing the country name and its dialing code
 * in the single text view.
 */
package com.lanrafen.account.feature.register

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lanrafen.account.R
import com.nortanex.httpclient.model.response.ConfigResp
import com.nortanex.httpclient.utils.LanguageUnit

class CountryCodeAdapter : BaseQuickAdapter<ConfigResp.CountryCodeBean, BaseViewHolder>(R.layout.account_account_country_item) {
    override fun convert(helper: BaseViewHolder?, item: ConfigResp.CountryCodeBean?) {
        // The Chinese name is used only when the default language is exactly "zh"; any other value
        // falls back to the English name.
        val name = if ("zh" == LanguageUnit.getDefaultLanguage()) item?.countryZh else item?.countryEn
        // For example, countryEn "Japan" with countryCode 81 shows "Japan +81".
        helper?.setText(R.id.tv_code, "$name +${item?.countryCode}")
    }
}
