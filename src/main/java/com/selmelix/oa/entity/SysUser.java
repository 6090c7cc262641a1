/*
 * Plain mutable bean for one user record, holding id, name, alias and mini code, each read and
 * written through a matching getter and setter with no checks.
 */
package com.selmelix.oa.entity;

public class SysUser {
    /**
     * Boxed, so it stays null until set.
     */
    private Long id;
    private String name;
    private String alias;
    private String miniCode;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getMiniCode() {
        return miniCode;
    }

    public void setMiniCode(String miniCode) {
        this.miniCode = miniCode;
    }
}
