package com.moneychalo.chalo;

/**
 * Ids of the data-binding variables. They are the ids of com.task.money.DataBinderMapperImpl's
 * InnerBrLookup and the literals its bindings compare in setVariable, then the names only
 * adapters use.
 */
public class BR {
  public static final int _all = 0;

  public static final int adapter = 1;

  public static final int bean = 2;

  public static final int dialog = 3;

  public static final int item = 4;

  public static final int owner = 5;

  public static final int viewModel = 6;

  public static final int gameItem = 7;

  public static final int vm = 8;
}
