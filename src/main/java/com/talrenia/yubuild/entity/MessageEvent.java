package com.talrenia.yubuild.entity;

/**
 * EventBus message between screens. TYPE says what happened (5xx numbers), flag carries an index
 * or switch, object the payload.
 */
public class MessageEvent {

    private int TYPE;
    private int flag;
    private Object object;

    public int getTYPE() {
        return TYPE;
    }

    public void setTYPE(int TYPE) {
        this.TYPE = TYPE;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
