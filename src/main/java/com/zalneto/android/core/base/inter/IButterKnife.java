/*
 * Single-method contract exposing a no-argument bind() call.
 */
package com.zalneto.android.core.base.inter;

public interface IButterKnife {
    void bind();
}
