/*
 * Retrofit endpoint declarations, used with the base URL that ApiFactory chooses.
 */
package net.ellazo;

import com.gy.ht.models.IspInfo;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ApiService {

    @Headers({"Accept: application/json"})
    @GET(value = "/json")
    Call<IspInfo> getIspInfo(@Query(value = "key") String key);

    @Headers({"Accept: application/json"})
    @FormUrlEncoded
    @POST
    Call<Void> postForm(@Url String url, @FieldMap HashMap<String, String> fields);

    @Headers({"Accept: application/json"})
    @FormUrlEncoded
    @POST
    Call<String> postFormString(@Url String url, @FieldMap HashMap<String, String> fields);

    /**
     * Only checks reachability; the body is discarded.
     */
    @GET(value = "/")
    Call<Void> ping();
}
