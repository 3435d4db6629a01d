-- School server stand-in (SchoolServer.start()): grades besides demo.sql's four (the grade and gradecat tables are schema.sql's).
-- Class 1 (students 101, 102): grades of last autumn, and of the last days, which the one-month report card ranks.
insert into grade (id, sid, gdid, noma, status, nazar, date, cgid) values
  (10, 101, 2, 16, 1, 'نیاز به تمرین بیشتر', '2024-11-10', 1),
  (11, 101, 1, 85, 1, '', '2024-11-12', 12),
  (12, 101, 1, 17, 0, '', dateadd(day, -3, current_date), 2),
  (13, 101, 3, 19, 0, 'آفرین', dateadd(day, -1, current_date), 1),
  (14, 102, 2, 15.5, 0, '', dateadd(day, -2, current_date), 1);
