/*
 * Groups contact entries into three separate lists of the same Communication type, split by the
 * groups named in the field notes. Each list starts empty, and its getter hands back the kept list
 * itself, so additions made through a getter change this object.
 */
package com.talrenia.netlib.bean.response.message;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录人员信息数据结构。
 */
public class ContactBookListResponse implements Serializable {
    private List<Communication> communicationTwo=new ArrayList<>();//企业内人员

    private List<Communication> communicationFour=new ArrayList<>();//施工人员

    /**
     * The unsuffixed name holds one group of its own, not a combined list; nothing here merges the
     * three lists.
     */
    private List<Communication> communication=new ArrayList<>();//客户

    public List<Communication> getCommunicationTwo() {
        return communicationTwo;
    }

    public void setCommunicationTwo(List<Communication> communicationTwo) {
        this.communicationTwo = communicationTwo;
    }

    public List<Communication> getCommunicationFour() {
        return communicationFour;
    }

    public void setCommunicationFour(List<Communication> communicationFour) {
        this.communicationFour = communicationFour;
    }

    public List<Communication> getCommunication() {
        return communication;
    }

    public void setCommunication(List<Communication> communication) {
        this.communication = communication;
    }
}
