-- School server stand-in used by the tests and the start command (SchoolServer.start()): the demo school.
-- Demo accounts (melicode / password):
--   students  1000000001 / 1234 (id 101, class 1, child of the parent), 1000000002 / 1234 (102, class 1),
--             1000000003 / 1234 (103, class 2), 1000000004 / 1234 (104, class 2)
--   parent    2000000001 / 1234 (id 201)    teacher 3000000001 / 1234 (id 301)
--   staff     4000000001 / 1234 (id 401)    manager 5000000001 / 1234 (id 501)
insert into school values (1, 'دبیرستان امید', '02188776655', 'تهران، خیابان آزادی، پلاک 12', '', 501,
  'http://school-portal.example/app/pay.php', 1, 'http', 'http://school-portal.example/app/');
insert into users (id, type, school, melicode, password, fname, lname, faname) values
  (101, 0, 1, '1000000001', '1234', 'علی', 'رضایی', 'محمد'),
  (102, 0, 1, '1000000002', '1234', 'زهرا', 'احمدی', 'حسن'),
  (103, 0, 1, '1000000003', '1234', 'مهدی', 'کریمی', 'رضا'),
  (104, 0, 1, '1000000004', '1234', 'فاطمه', 'حسینی', 'علی'),
  (201, 1, 1, '2000000001', '1234', 'محمد', 'رضایی', ''),
  (301, 2, 1, '3000000001', '1234', 'مریم', 'محمدی', ''),
  (401, 3, 1, '4000000001', '1234', 'حسین', 'نوری', ''),
  (501, 4, 1, '5000000001', '1234', 'سارا', 'کاظمی', '');
insert into parent_child values (201, 101);
insert into classes values (1, 1, 'هفتم الف'), (2, 1, 'هشتم ب');
insert into enrol values (101, 1), (102, 1), (103, 2), (104, 2);
insert into lesson values (1, 1, 'ریاضی', 4), (2, 1, 'علوم', 3), (3, 1, 'ادبیات فارسی', 2);
insert into gd values (1, 1, 301, 1), (2, 2, 301, 1), (3, 3, 301, 1), (4, 1, 301, 2), (5, 2, 301, 2);
insert into gradecat values (1, 'مستمر'), (2, 'پایانی'), (12, 'کوییز');
insert into grade (id, sid, gdid, noma, status, nazar, date, cgid) values
  (1, 101, 1, 18.5, 1, 'خوب', '2024-10-20', 1), (2, 102, 1, 19.75, 1, 'عالی', '2024-10-20', 1),
  (3, 103, 4, 17, 1, '', '2024-10-21', 1), (4, 104, 5, 16.25, 0, '', '2024-10-22', 1);
insert into news (id, school, title, news, date, status, type, usid) values
  (1, 1, 'آغاز سال تحصیلی', 'کلاس ها از شنبه آغاز می شود.', '2024-09-21', 1, 1, 501),
  (2, 1, 'جلسه اولیا و مربیان', 'جلسه روز پنجشنبه ساعت 10 در سالن مدرسه برگزار می شود.', '2024-10-03', 0, 1, 401);
insert into version values (0, '');
