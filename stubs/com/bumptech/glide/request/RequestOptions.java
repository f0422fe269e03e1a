// Stand-in for Glide's RequestOptions: the readable name of e.d.a.q.e_2.
package com.bumptech.glide.request;

public class RequestOptions extends e.d.a.q.e_2 {
}
