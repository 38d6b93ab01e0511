// Stand-in for myTarget's CustomParams (com.my.target.common): user targeting of a request. No request
// reaches a server, so it is not kept.
package com.my.target.common;

public class CustomParams {

    public void setAge(int age) {
    }

    public void setGender(int gender) {
    }

    public void setLang(String lang) {
    }
}
