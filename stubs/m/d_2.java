// Stand-in for Retrofit's Call under its short name: wraps the real call.
package m;

import retrofit2.Call;

public class d_2<T> {
    public final Call<T> a;

    public d_2(Call<T> call) {
        a = call;
    }

    @Override
    public String toString() {
        return a.request().method() + " " + a.request().url();
    }
}
