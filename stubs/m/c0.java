// Stand-in for Retrofit's Response under its short name: a the real response, b its body.
package m;

import retrofit2.Response;

public class c0<T> {
    public final Response<T> a;
    public final T b;

    public c0(Response<T> response) {
        a = response;
        b = response.body();
    }
}
