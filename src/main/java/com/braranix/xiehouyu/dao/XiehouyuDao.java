/*
 * Maps Xiehouyu objects to the XIEHOUYU table for greenDAO. On save it binds the seven fields into
 * a reused prepared statement, and on load it rebuilds an entity from seven cursor columns. After
 * an insert it copies SQLite's row id into the entity. The column order is repeated in Properties,
 * createTable, bindValues and readEntity, so a new column must take the same position in all four.
 */
package com.braranix.xiehouyu.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table XIEHOUYU.
 */
public class XiehouyuDao extends AbstractDao<Xiehouyu, Long> {

    public static final String TABLENAME = "XIEHOUYU";

    /**
     * Properties of entity Xiehouyu.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property ordinals 0 to 6 equal the column positions; only Id is the primary key, stored
         * in column _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Sbclassify = new Property(1, String.class, "sbclassify", false, "SBCLASSIFY");
        public final static Property Question = new Property(2, String.class, "question", false, "QUESTION");
        public final static Property Answer = new Property(3, String.class, "answer", false, "ANSWER");
        public final static Property Store = new Property(4, String.class, "store", false, "STORE");
        public final static Property Classify = new Property(5, String.class, "classify", false, "CLASSIFY");
        public final static Property Banswer = new Property(6, String.class, "banswer", false, "BANSWER");
    }

    public XiehouyuDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists false, the statement fails if the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id INTEGER PRIMARY KEY aliases SQLite's rowid, so an insert with no id takes the next
        // row id; the other six columns are TEXT and may hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "'XIEHOUYU' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'SBCLASSIFY' TEXT," + // 1: sbclassify
                "'QUESTION' TEXT," + // 2: question
                "'ANSWER' TEXT," + // 3: answer
                "'STORE' TEXT," + // 4: store
                "'CLASSIFY' TEXT," + // 5: classify
                "'BANSWER' TEXT);"); // 6: banswer
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'XIEHOUYU'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Xiehouyu entity) {
        // The statement is reused for every row, so the previous entity's bindings are cleared
        // first. A null field is then left unbound and written as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Bind positions are 1-based: property ordinal k binds at k + 1, so store, at ordinal
            // 4, binds at 5.
            stmt.bindLong(1, id);
        }

        String sbclassify = entity.getSbclassify();
        if (sbclassify != null) {
            stmt.bindString(2, sbclassify);
        }

        String question = entity.getQuestion();
        if (question != null) {
            stmt.bindString(3, question);
        }

        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(4, answer);
        }

        String store = entity.getStore();
        if (store != null) {
            stmt.bindString(5, store);
        }

        String classify = entity.getClassify();
        if (classify != null) {
            stmt.bindString(6, classify);
        }

        String banswer = entity.getBanswer();
        if (banswer != null) {
            stmt.bindString(7, banswer);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor, and the key sits at
        // offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public Xiehouyu readEntity(Cursor cursor, int offset) {
        // Builds an empty entity and fills it through the three-argument readEntity.
        Xiehouyu entity = new Xiehouyu();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Xiehouyu entity, int offset) {
        // isNull is checked first because getLong reads NULL as 0, which would look like a real
        // id.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSbclassify(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setQuestion(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAnswer(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStore(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setClassify(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setBanswer(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Xiehouyu entity, long rowId) {
        // Copies the row id from the insert into the entity, so a later update or key lookup finds
        // the same row.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(Xiehouyu entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        // true lets the session update rows that are already stored.
        return true;
    }

}
