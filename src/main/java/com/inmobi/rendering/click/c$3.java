/*
 * Same thread body as c$1, except that the a it builds gets true rather than false as its third
 * argument. The click is still created only when the h's f field is false, and any exception is
 * caught inside run.
 */
package com.inmobi.rendering.click;

import com.inmobi.commons.core.configs.h;

public final class c$3
  extends Thread
{
  final c val$c;
  final String val$a;
  final boolean val$b;

  public c$3(c owner, String url, boolean direct)
  {
    super();
    this.val$c = owner;
    this.val$a = url;
    this.val$b = direct;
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
        a click = new a(this.val$a, this.val$b, true, c.j.a + 1);
        String str = c.a_3;
        new StringBuilder("Received click (").append(click.b).append(") for pinging in WebView");
        c.access$3900(this.val$c, click);
      }
      return;
    }
    catch (Exception e)
    {
      String str = c.a_3;
      new StringBuilder("SDK encountered unexpected error in pinging click over WebView; ").append(e.getMessage());
    }
  }
}
