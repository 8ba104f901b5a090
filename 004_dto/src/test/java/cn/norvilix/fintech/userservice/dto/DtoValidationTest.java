/*
 * Checks the Bean Validation rules of seven request DTOs by filling every string field of each
 * with one shared value and comparing the set of violation messages the default validator reports.
 * Filled fields must give no violation at all. Null, empty and whitespace-only text must each give
 * exactly the listed messages, so the rules must reject spaces-only text as well as null.
 */
package cn.norvilix.fintech.userservice.dto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;

import javax.validation.ConstraintViolation;
import javax.validation.Validation;
import javax.validation.Validator;

import org.junit.Test;

public class DtoValidationTest {

    private final Validator validator = Validation.buildDefaultValidatorFactory().getValidator();

    /**
     * The messages go into a set, so order and repeats don't matter, but the comparison is exact:
     * a new constraint on any DTO changes the set and fails the blank test.
     */
    private Set<String> messages(Object dto) {
        return validator.validate(dto).stream().map(ConstraintViolation::getMessage).collect(Collectors.toSet());
    }

    private static Set<String> set(String... messages) {
        return new HashSet<>(Arrays.asList(messages));
    }

    /**
     * The blank test picks DTOs by position (0 for the token-get DTO up to 6 for the key-refresh
     * DTO), so reordering this array breaks it.
     */
    private Object[] dtos(String value, Integer type) {
        CecTokenGetReqDTO get = new CecTokenGetReqDTO();
        get.setAccessToken(value);
        get.setIp(value);
        CecTokenValidateReqDTO validate = new CecTokenValidateReqDTO();
        validate.setCectoken(value);
        validate.setIp(value);
        CuasTokenCheckReqDTO cuas = new CuasTokenCheckReqDTO();
        cuas.setCuasToken(value);
        cuas.setUsername(value);
        UserDeleteReqDTO delete = new UserDeleteReqDTO();
        delete.setUsername(value);
        UserForbidReqDTO forbid = new UserForbidReqDTO();
        forbid.setUsername(value);
        forbid.setType(type);
        UserSecretKeyGetReqDTO keyGet = new UserSecretKeyGetReqDTO();
        keyGet.setUsername(value);
        UserSecretKeyRefreshReqDTO keyRefresh = new UserSecretKeyRefreshReqDTO();
        keyRefresh.setUsername(value);
        return new Object[]{get, validate, cuas, delete, forbid, keyGet, keyRefresh};
    }

    @Test
    public void filledDtosHaveNoViolation() {
        for (Object dto : dtos("value", 1)) {
            // The DTO's class name is the failure message, so a failure shows which DTO broke.
            assertTrue(dto.getClass().getSimpleName(), messages(dto).isEmpty());
        }
    }

    @Test
    public void blankFieldsGiveTheMessagesOnTheirGetters() {
        for (String blank : new String[]{null, "", "  "}) {
            // Type is null here, which must give the forbid DTO its second message next to the
            // username one.
            Object[] dtos = dtos(blank, null);
            assertEquals(set("accessToken不能为空", "IP不能为空"), messages(dtos[0]));
            assertEquals(set("cectoken不能为空", "IP不能为空"), messages(dtos[1]));
            assertEquals(set("CUAS令牌不能为空", "用户名不能为空"), messages(dtos[2]));
            assertEquals(set("username不能为空"), messages(dtos[3]));
            assertEquals(set("username不能为空", "type不能为空"), messages(dtos[4]));
            assertEquals(set("username不能为空"), messages(dtos[5]));
            assertEquals(set("username不能为空"), messages(dtos[6]));
        }
    }
}
