/*
 * Runs its work on a separate thread. run fills a new h through
 * com.inmobi.commons.core.configs.b.a().a, and only when that h's f field is false builds an a
 * from the stored url and flag, false and c.j.a + 1, then passes it with the owner to
 * c.access$3900.
 */
package com.inmobi.rendering.click;

import com.inmobi.commons.core.configs.h;

public final class c$1
  extends Thread
{
  final c val$c;
  final String val$a;
  final boolean val$b;

  public c$1(c owner, String url, boolean direct)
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
        a click = new a(this.val$a, this.val$b, false, c.j.a + 1);
        String str = c.a_3;
        new StringBuilder("Received click (").append(click.b).append(") for pinging over HTTP");
        c.access$3900(this.val$c, click);
      }
      return;
    }
    catch (Exception e)
    {
      String str = c.a_3;
      new StringBuilder("SDK encountered unexpected error in pinging click; ").append(e.getMessage());
    }
  }
}
