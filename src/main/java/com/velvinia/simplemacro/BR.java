package com.velvinia.simplemacro;

/**
 * Ids of the binding variables. 0 stands for all of them. The bindings pass 1 for viewModel and
 * for presenter; no layout declares both.
 */
public class BR {
    public static final int _all = 0;

    public static final int viewModel = 1;

    public static final int presenter = 1;

    public static final int fragment = 2;
}
