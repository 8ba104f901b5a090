/*
 * Declares a Feign client for one remote blacklist check, posted as JSON to
 * /cdcp/openapi/blackListQuery/checkBlackList.
 */
package cn.norvilix.fintech.cdcp.interf;

import cn.norvilix.fintech.cdcp.interf.basereq.Identity2Req;

import feign.Headers;
import feign.RequestLine;

/**
 * The server makes the whole borrowing decision. This side only sends an Identity2Req and returns
 * the reply body as a String, so the caller reads the verdict out of that text.
 */
public interface IBlackListController {
    /**
     * 是白名单,包括test_white_list
     *        test_conn表中是否存在
     *        test_base_info表中ylPayNo字段有值
     *        是
     *        不是白名单
     *        1、test_black_list中black_list_type1或者black_list_type4存在
     *        test_network中存在（ident_no，ident_name）相同的值了
     *        test_black_list中black_list_type2或者black_list_type3存在 test_network中存在ident_no相同的值
     *        test_loaninfo_recheck表account_result字段值为：DENY
     *        test_credit表中final_credit值小于合同值中的min_borrow_amt值(可借余额)以及time_limit_month在合同的borrow_limit时间内
     *        是
     * 其他情况皆可借款
     */
    @RequestLine("POST /cdcp/openapi/blackListQuery/checkBlackList")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    String checkBlackList(Identity2Req req);
}
