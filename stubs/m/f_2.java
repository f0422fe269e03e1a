// Stand-in for Retrofit's Callback under its short names: a(call, response) and b(call, error).
package m;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public interface f_2<T> extends Callback<T> {
    void a(d_2<T> call, c0<T> response);

    void b(d_2<T> call, Throwable t);

    @Override
    default void onResponse(Call<T> call, Response<T> response) {
        a(new d_2<>(call), new c0<>(response));
    }

    @Override
    default void onFailure(Call<T> call, Throwable t) {
        b(new d_2<>(call), t);
    }
}
