// Part of the chat-server stand-in: the app config (the country calling codes that the phone-number
// pages offer). The codes are kept as data below.
package com.lanrafen.stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class ConfigApi {
    /** Calling code, Chinese name, English name. */
    private static final Object[][] COUNTRIES = {
            {86, "中国大陆", "China"},
            {852, "中国香港", "Hong Kong"},
            {853, "中国澳门", "Macao"},
            {886, "中国台湾", "Taiwan"},
            {1, "美国", "United States"},
            {44, "英国", "United Kingdom"},
            {81, "日本", "Japan"},
            {82, "韩国", "South Korea"},
            {65, "新加坡", "Singapore"},
            {60, "马来西亚", "Malaysia"},
            {66, "泰国", "Thailand"},
            {84, "越南", "Vietnam"},
            {62, "印度尼西亚", "Indonesia"},
            {63, "菲律宾", "Philippines"},
            {61, "澳大利亚", "Australia"},
            {49, "德国", "Germany"},
            {33, "法国", "France"},
            {7, "俄罗斯", "Russia"},
    };

    private final List<Map<String, Object>> codes = new ArrayList<>();

    ConfigApi(ChatServer server) {
        for (Object[] country : COUNTRIES) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("countryCode", country[0]);
            row.put("countryZh", country[1]);
            row.put("countryEn", country[2]);
            codes.add(row);
        }
        server.route("/mytio/sys/config.tio_x", request -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("countryCode", codes);
            return data;
        });
    }
}
