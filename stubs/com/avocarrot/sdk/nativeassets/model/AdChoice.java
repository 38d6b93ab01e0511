// Stand-in for Avocarrot's AdChoice asset (com.avocarrot.sdk.nativeassets.model): the privacy icon.
package com.avocarrot.sdk.nativeassets.model;

public interface AdChoice {

    Image getIcon();
}
