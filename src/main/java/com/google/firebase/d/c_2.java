/*
 * Builds one space-separated string from a set of e_2 items, each written as its a() value, a
 * slash, then its b() value. When d_2's set is not empty, the same rendering of that set is
 * appended.
 */
package com.google.firebase.d;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;

import java.util.Iterator;
import java.util.Set;

public class c_2 implements g {
  private final String a;
  private final d_2 b;

  c_2(final Set<e_2> libraryVersions, final d_2 registrar) {
    a = a(libraryVersions);
    this.b = registrar;
  }

  public static Component<g> b() {
    Component.Builder builder = Component.a(g.class);
    builder.a(Dependency.c(e_2.class));
    builder.a(b_2.a());
    return builder.b();
  }

  /** {@inheritDoc} */
  @Override
  public String a() {
    // The constructor's set is rendered once and cached in a. The d_2 set is rendered again on
    // every call.
    if(b.b().isEmpty()) return a;
    return a + ' ' + a(b.b());
  }

  private static String a(final Set<e_2> libraryVersions) {
    StringBuilder b = new StringBuilder();

    for (Iterator<e_2> iter = libraryVersions.iterator(); iter.hasNext(); ) {
      e_2 version = iter.next();
      b.append(version.a()).append('/').append(version.b());
      // The space goes only between entries, so an empty set gives "" and one entry gives no
      // trailing space. Order follows the set's iterator.
      if (iter.hasNext()) {
        b.append(' ');
      }
    }

    return b.toString();
  }

  // Component factory body, invoked through b_2
  static g access$2100(ComponentContainer container) {
    return new c_2(container.d(e_2.class), d_2.a());
  }
}
