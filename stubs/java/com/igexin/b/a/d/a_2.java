package com.igexin.b.a.d;

/**
 * Stand-in for the Getui SDK's internal task base class that com.igexin.push.f.a.b extends; b
 * uses nothing of it.
 */
public abstract class a_2 {
}
