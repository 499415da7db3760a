package com.chinamobile.iot.easiercharger.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Generated;

/**
 * The ORDER table of the local schema. No code reads or writes its rows; it holds only its key.
 */
@Entity
public class Order {
    @Id(autoincrement = true)
    private Long id;

    @Generated
    public Order(Long id) {
        this.id = id;
    }

    @Generated
    public Order() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
