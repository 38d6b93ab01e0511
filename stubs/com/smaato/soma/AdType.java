// Stand-in for Smaato's AdType (com.smaato.soma): which creative kinds a banner may show.
package com.smaato.soma;

public enum AdType {
    ALL
}
