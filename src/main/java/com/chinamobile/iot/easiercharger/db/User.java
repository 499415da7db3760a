package com.chinamobile.iot.easiercharger.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.ToMany;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.DaoException;

import com.chinamobile.iot.easiercharger.db.dao.DaoSession;
import com.chinamobile.iot.easiercharger.db.dao.BriefMsgDao;
import com.chinamobile.iot.easiercharger.db.dao.UserDao;

import java.util.List;

/**
 * The signed-in user: a row of the USER table (matched by user_id, see DataBaseHelper) and the
 * owner of the push messages stored for it.
 */
@Entity
public class User {
    @Id(autoincrement = true)
    private Long id;
    private String userId;
    private String account;
    private String name;
    private String password;

    @ToMany(referencedJoinProperty = "userId")
    private List<BriefMsg> briefMsgs;

    /** Used to resolve relations */
    @Generated
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    @Generated
    private transient UserDao myDao;

    @Generated
    public User(Long id, String userId, String account, String name, String password) {
        this.id = id;
        this.userId = userId;
        this.account = account;
        this.name = name;
        this.password = password;
    }

    @Generated
    public User() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAccount() {
        return this.account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPassword() {
        return this.password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    @Generated
    public List<BriefMsg> getBriefMsgs() {
        if (briefMsgs == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            BriefMsgDao targetDao = daoSession.getBriefMsgDao();
            List<BriefMsg> briefMsgsNew = targetDao._queryUser_BriefMsgs(id);
            synchronized (this) {
                if (briefMsgs == null) {
                    briefMsgs = briefMsgsNew;
                }
            }
        }
        return briefMsgs;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    @Generated
    public synchronized void resetBriefMsgs() {
        briefMsgs = null;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    @Generated
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    @Generated
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    @Generated
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** called by internal mechanisms, do not call yourself. */
    @Generated
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getUserDao() : null;
    }
}
