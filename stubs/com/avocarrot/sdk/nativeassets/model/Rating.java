// Stand-in for Avocarrot's rating asset (com.avocarrot.sdk.nativeassets.model): the star rating.
package com.avocarrot.sdk.nativeassets.model;

public interface Rating {

    double getValue();
}
