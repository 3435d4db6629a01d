-- School server stand-in used by the tests and the start command: the demo school's picture news item and its picture (News serves it at files/<name>).
create table newsdemofile (name varchar primary key, data varbinary not null);
-- a picture news item (a 90x60 blue PNG), newest of the demo school's news
insert into newsdemofile values ('news3.png', X'89504e470d0a1a0a0000000d494844520000005a0000003c080200000069673a120000008a49444154785eedd0b109002000c030fff1358ff34437a17882814c1d3be6da5ce34d3fb323ec083bc28eb023ec083bc28eb023ec083bc28eb023ec083bc28eb023ec083bc28eb023ec083bc28eb023ec083bc28eb023ec083bc28eb023ec083bc28eb023ec083bc28eb023ec083bc28eb023ec083bc28eb023ec083bc28eb023ec083bc28eb023ec8803e8d7f32f432a1ccb0000000049454e44ae426082');
insert into news (id, school, title, date, type, pic, picaddress, usid) values (3, 1, 'اردوی علمی پاییز', '2024-10-12', 2,
  'http://school-portal.example/app/files/news3.png', 'http://school-portal.example/app/files/news3.png', 501);
