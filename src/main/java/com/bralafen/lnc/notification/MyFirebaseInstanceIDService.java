/*
 * An empty subclass of q that adds no behaviour of its own.
 */
package com.bralafen.lnc.notification;

import e.i.b.s.q;

public class MyFirebaseInstanceIDService extends q {
}
