// Stand-in for Play services' disable-auto-sign-in call.
package e.i.a.d.g.b;

import e.i.a.d.d.n.d_2;

public class k_2 implements Runnable {

    public final d_2 client;

    public k_2(d_2 client) {
        this.client = client;
    }

    @Override
    public void run() {
        client.autoSignIn = false;
    }
}
