/*
 * Supplies the SQL and the per-row values for writing one ContentEntity into the content table.
 * c() returns an INSERT OR REPLACE over 15 columns, and e() passes the entity's fields to the
 * statement by position. The dao is used here only for its converters, whose fromStringList
 * supplies the genres column.
 */
package app.channel.dao;

import app.database.SupportStatement;
import com.selvemex.tv.data.local.database.IPTVDatabase_Impl;
import com.selvemex.tv.data.local.entity.ContentEntity;

public final class ContentInsertAdapter extends H1.d_2 {
    public final ContentDaoImpl dao;

    public ContentInsertAdapter(final ContentDaoImpl dao,
            final IPTVDatabase_Impl roomDatabase) {
        super(roomDatabase);
        this.dao = dao;
    }

    @Override
    public final String c() {
        // With OR REPLACE, a row that breaks a uniqueness constraint replaces the existing row
        // instead of failing the insert.
        return "INSERT OR REPLACE INTO `content` (`id`,`title`,`description`,`imageUrl`,`backdropUrl`,`duration`,`year`,`rating`,`genres`,`type`,`streamUrl`,`createdAt`,`updatedAt`,`lastUpdated`,`cachedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void e(final SupportStatement statement, final Object obj) {
        // Positions 1 to 15 follow the column order in c(), so adding or moving a column means
        // changing both; a nullable field that is null goes to w with only its position, so a null
        // rating sends w(8) instead of e(8, rating).
        final ContentEntity entity = (ContentEntity) obj;
        statement.c(1, entity.getId());
        statement.c(2, entity.getTitle());
        if (entity.getDescription() == null) {
            statement.w(3);
        }
        else {
            statement.c(3, entity.getDescription());
        }
        if (entity.getImageUrl() == null) {
            statement.w(4);
        }
        else {
            statement.c(4, entity.getImageUrl());
        }
        if (entity.getBackdropUrl() == null) {
            statement.w(5);
        }
        else {
            statement.c(5, entity.getBackdropUrl());
        }
        if (entity.getDuration() == null) {
            statement.w(6);
        }
        else {
            statement.j(6, entity.getDuration());
        }
        if (entity.getYear() == null) {
            statement.w(7);
        }
        else {
            statement.j(7, entity.getYear());
        }
        if (entity.getRating() == null) {
            statement.w(8);
        }
        else {
            statement.e(8, entity.getRating());
        }
        statement.c(9, this.dao.converters.fromStringList(entity.getGenres()));
        statement.c(10, entity.getType());
        if (entity.getStreamUrl() == null) {
            statement.w(11);
        }
        else {
            statement.c(11, entity.getStreamUrl());
        }
        statement.c(12, entity.getCreatedAt());
        statement.c(13, entity.getUpdatedAt());
        statement.j(14, entity.getLastUpdated());
        statement.j(15, entity.getCachedAt());
    }
}
