/*
 * Declares an interface whose methods take a path, optional method, cookie and stream and may
 * return a stream, plus methods on nested getter-only types, where c extends d and a extends b.
 */
package com.efs.sdk.net.a.a;

import androidx.annotation.Nullable;

import java.io.InputStream;

public interface f {
    @Nullable
    InputStream a(String path, @Nullable String method, @Nullable String cookie, @Nullable InputStream input);

    void a();

    void a(a request);

    void a(c response);

    String b();

    interface d {
        String a();

        int b();
    }

    interface b {
        String a();
    }

    interface c extends d {
    }

    interface a extends b {
        String b();

        String c();

        @Nullable
        byte[] d();
    }
}
