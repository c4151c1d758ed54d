/*
 * Shows a vertical list of country codes on a white page, filled from the config the manager
 * already holds. Tapping a row returns that code to the calling screen through the activity result
 * code and closes the page. The back header also closes the page, but sets no result.
 */
package com.lanrafen.account.feature.register;

import android.graphics.Color;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.BarUtils;
import com.lanrafen.account.R;
import com.lanrafen.account.databinding.AccountPhoneCountryBinding;
import com.nortanex.androidutils.page.BindingActivity;
import com.nortanex.httpclient.ConfigManager;
import com.nortanex.httpclient.model.response.ConfigResp;

public class CountryCodeActivity extends BindingActivity<AccountPhoneCountryBinding> {

    /**
     * Added to the chosen country code so the caller can subtract it and get the code back; for
     * example, a country code of 86 gives a result of 10086.
     */
    public static final int REQUEST_CODE = 10000;

    @Override
    protected int getContentViewId() {
        return R.layout.account_phone_country;
    }

    @Override
    protected Integer background_color() {
        return Color.WHITE;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        BarUtils.setStatusBarColor(this, getColor(R.color.blue_6aa7ff));
        // The strip lies over the top of the page: the header starts below it.
        BarUtils.addMarginTopEqualStatusBarHeight(binding.llGoback);

        binding.llGoback.setOnClickListener(view -> finish());

        // The config is read from what the manager already holds, so the list shows only the
        // country codes loaded before this screen opened.
        ConfigResp countryCodeResp = ConfigManager.getInstance().getConfigResp();
        CountryCodeAdapter adapter = new CountryCodeAdapter();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvCountry.setLayoutManager(layoutManager);
        binding.rvCountry.setAdapter(adapter);

        adapter.setNewData(countryCodeResp.getCountryCode());
        // The selected country code is passed back as the result code, offset by REQUEST_CODE
        adapter.setOnItemClickListener((baseAdapter, view, position) -> {
            setResult(adapter.getItem(position).getCountryCode() + REQUEST_CODE);
            finish();
        });
    }
}
