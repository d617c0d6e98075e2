package com.talrenia.netlib.bean.response.engineering;

import java.util.ArrayList;
import java.util.List;

/**
 * 保证金汇总。list starts empty and is handed on as a Serializable list.
 */
public class MarginResponse {

    private String margin;//保证金总额
    private String number;//笔数
    private List<EarnestMoneyResponse> list = new ArrayList<>();

    public String getMargin() {
        return margin;
    }

    public String getNumber() {
        return number;
    }

    public List<EarnestMoneyResponse> getList() {
        return list;
    }
}
