/*
 * Pairs a TransferEntity with an int count in one event object. The no-argument constructor leaves
 * the entity null and the count 0, so receivers must handle both.
 */
package com.jalberia.onemoreagain.v3.eventbus;

import com.jalberia.onemoreagain.v3.entity.TransferEntity;

public class CheckOrder {
    private TransferEntity transferEntity;
    private int num;

    public CheckOrder() {
    }

    public CheckOrder(TransferEntity transferEntity, int num) {
        this.transferEntity = transferEntity;
        this.num = num;
    }

    public TransferEntity getTransferEntity() {
        return transferEntity;
    }

    public void setTransferEntity(TransferEntity transferEntity) {
        this.transferEntity = transferEntity;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
