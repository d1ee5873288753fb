package app.api;

import com.bratevex.network.common.ProcessMethod;
import com.bratevex.network.model.ConfigModel;
import com.bratevex.network.model.Response;
import com.bratevex.network.model.ThirdIpModel;
import com.bratevex.network.model.ThirdIpModel2;
import com.bratevex.network.model.VpsModel;

import java.util.Map;

import request.RequestProcess;

import ye.a_2;
import ye.f_2;
import ye.o_2;

import zc.c_2;

/**
 * Every call takes a continuation as its last parameter and returns Object. Relative paths are
 * marked ProcessMethod.Unity, while the two full addresses use ProcessMethod.None.
 */
public interface ApiService {

    @o_2("/bpqx8c/w/isQnsevFp")
    @RequestProcess(method = ProcessMethod.Unity)
    Object fetchVpsList(@a_2 Map<String, Object> params,
                        c_2<Response<VpsModel>> continuation);

    /**
     * 获取IP地址信息
     */
    @f_2("https://ipinfo.io/json")
    @RequestProcess(method = ProcessMethod.None)
    Object fetchIpInfo(c_2<? super ThirdIpModel> continuation);
    /**
     * This is a second IP lookup service whose reply maps to ThirdIpModel2, a different shape from
     * ThirdIpModel.
     */
    @f_2("https://ipapi.co/json")
    @RequestProcess(method = ProcessMethod.None)
    Object fetchIpApi(c_2<? super ThirdIpModel2> continuation);

    @o_2("/client/advalues/report")
    @RequestProcess(method = ProcessMethod.Unity)
    Object reportAdValues(@a_2 Map<String, Object> params,
                          c_2<Response<Object>> continuation);

    /**
     * The path string is used exactly as written; any changed character addresses a different
     * endpoint.
     */
    @o_2("/u/33lnsevFp/h")
    @RequestProcess(method = ProcessMethod.Unity)
    Object fetchConfig(@a_2 Map<String, Object> requestBody,
                             c_2<Response<ConfigModel>> continuation);



    @o_2("/GTwBH/e/ke/l95nsevFp")
    @RequestProcess(method = ProcessMethod.Unity)
    Object submitEvent(@a_2 Map<String, Object> params,
                            c_2<Response<Object>> continuation);


}
