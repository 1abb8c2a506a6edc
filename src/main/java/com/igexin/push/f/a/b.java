/*
 * Keeps a string given at construction and exposes a byte array, stream and length to subclasses;
 * a public flag is set from a response byte array.
 */
package com.igexin.push.f.a;

import com.igexin.b.a.d.a_2;

import java.io.InputStream;

public abstract class b extends a_2 {
    byte[] c_3;
    InputStream d;
    long e_57;
    public boolean f_3;
    String b;

    public b(String str) {
        this.b = str;
    }

    public void a(Exception exc) {
    }

    // Bytes 5 and 6 of the response must read "ok"
    public void a(byte[] bytes) {
        this.f_3 = false;
        // The length of at least seven guards the reads at indexes 5 and 6; null or shorter input
        // leaves the flag false, since it is reset first.
        if (bytes != null && bytes.length >= 7 && bytes[5] == 111 && bytes[6] == 107) {
            this.f_3 = true;
        }
    }

    public void b(byte[] bytes) {
        this.c_3 = bytes;
    }

    public String c() {
        return this.b;
    }

    public byte[] d() {
        return this.c_3;
    }

    public InputStream e() {
        return this.d;
    }

    public long f() {
        return this.e_57;
    }
}
