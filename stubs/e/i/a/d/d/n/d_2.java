// Stand-in for Play services' GoogleApiClient: b(call) runs the call and returns it.
package e.i.a.d.d.n;

public class d_2 {

    public boolean autoSignIn = true;

    public <C extends Runnable> C b(C call) {
        call.run();
        return call;
    }
}
