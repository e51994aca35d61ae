/*
 * Rewrites the reader's pending code in field i: a bind.b_2 reader handles this through its own
 * s(), and for any other reader 13, 12 or 14 become 9, 8 or 10.
 */
package com.google.gson.d;

import com.google.gson.internal.r;

import java.io.IOException;

final class a_2 extends r {
  @Override
  public void a(b_2 reader) throws IOException {
    if (reader instanceof com.google.gson.internal.bind.b_2) {
      ((com.google.gson.internal.bind.b_2) reader).s();
      return;
    }

    // 将当前的名称标记转换为对应的值标记
    int p = reader.i;
    // When i is 0, the code is taken from reader.c() instead.
    if (p == 0) {
      p = reader.c();
    }
    if (p == 13) {
      reader.i = 9;
    } else if (p == 12) {
      reader.i = 8;
    } else if (p == 14) {
      reader.i = 10;
    } else {
      // Any other code throws, and i stays unchanged.
      throw new IllegalStateException("Expected a name but was " + reader.q() + reader.i());
    }
  }
}
