/*
 * Thread body in the same shape as c$1, but it carries a Map instead of a boolean. When the h's f
 * field is false, it builds an a from the url, the map, a fixed true and c.j.a + 1. Exceptions are
 * also wrapped in a com.inmobi.commons.core.d.b and handed on.
 */
package com.inmobi.rendering.click;

import com.inmobi.commons.core.configs.h;

import java.util.Map;

final class c$2
  extends Thread
{
  final c this$0;
  final String val$a;
  final Map val$b;
  final boolean val$c;

  c$2(c owner, String url, Map params)
  {
    super();
    this.this$0 = owner;
    this.val$a = url;
    this.val$b = params;
    // No constructor argument sets this flag, so every a built in run receives true here.
    this.val$c = true;
  }
  
  @Override
  public final void run()
  {
    try
    {
      h config = new h();
      com.inmobi.commons.core.configs.b.a().a(config, null);
      if (!config.f)
      {
        a click = new a(this.val$a, this.val$b, this.val$c, c.j.a + 1);
        String str = c.a_3;
        new StringBuilder("Received click (").append(click.b).append(") for pinging over HTTP");
        c.access$3900(this.this$0, click);
      }
      return;
    }
    catch (Exception e)
    {
      String str = c.a_3;
      new StringBuilder("SDK encountered unexpected error in pinging click; ").append(e.getMessage());
      com.inmobi.commons.core.d.c.a().a(new com.inmobi.commons.core.d.b(e));
    }
  }
}
