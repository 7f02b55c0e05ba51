package com.dtk.lib_base.entity;

/**
 * Where a list entry leads: jump_type 1 is a goods detail with the goods id as jump_value, any
 * other type a link.
 */
public class JumpBean {

    private int jump_type;
    private String jump_value;

    public int getJump_type() {
        return jump_type;
    }

    public String getJump_value() {
        return jump_value;
    }
}
